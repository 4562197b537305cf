// Stand-in for the JD Kepler SDK's KeplerAttachParameter: extra parameters for a JD page.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
