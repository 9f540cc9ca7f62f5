/*
 * Contract for screens that create their own ViewModel. The shared map caches, per host class
 * name, the ViewModel class that ViewModelUtil found.
 */
package com.syvirio.widget.common.base.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public interface ViewModelHost<T extends ViewModel> {
     public static final HashMap<String, Class<?>> VIEW_MODEL_CLASSES = new HashMap<>() ;
    /**
     * ViewModel宿主通过该方法来创建对应的ViewModel实例
     * @param shared 是否共用同一个ViewModel
     * @return viewModel
     */
    @NonNull T createViewModel(boolean shared); ;
}
