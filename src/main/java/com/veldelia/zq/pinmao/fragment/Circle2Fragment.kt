/*
 * Declares an empty class with no members, state or behavior.
 */
package com.veldelia.zq.pinmao.fragment

class Circle2Fragment {

}
