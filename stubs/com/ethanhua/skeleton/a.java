// Stand-in for the skeleton-screen library (com.ethanhua.skeleton), which no registry serves; class and method names are the ones its callers use.
package com.ethanhua.skeleton;

import android.view.View;

/**
 * Entry point: a(view) starts building a skeleton screen for that view.
 */
public class a {

    public static ViewSkeletonScreen.Builder a(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
