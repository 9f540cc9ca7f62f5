// Stand-in for the skeleton-screen library (com.ethanhua.skeleton), which no registry serves; class and method names are the ones its callers use.
package com.ethanhua.skeleton;

/**
 * A skeleton screen being shown.
 */
public interface c {

    /** Hides the skeleton and shows the real view again. */
    void c();
}
