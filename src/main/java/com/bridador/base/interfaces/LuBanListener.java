/*
 * Gets compressed image paths from LuBanUtils.compress, on the main thread, in the order given.
 */
package com.bridador.base.interfaces;

import java.util.List;

public interface LuBanListener {
    void image(List<String> files);
}
