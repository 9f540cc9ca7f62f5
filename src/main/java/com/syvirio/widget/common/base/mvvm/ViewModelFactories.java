/*
 * Builds ViewModels reflectively through their accessible no-argument constructor and fetches them
 * from an owner's ViewModelStore.
 */
package com.syvirio.widget.common.base.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelFactories {

    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public <K extends ViewModel> K create(@NonNull Class<K> modelClass) {
            try {
                return modelClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            // Reached only when reflection fails; the stack trace is printed above, and this
            // exception carries no message.
            throw new RuntimeException();
        }
    };

    public static <T extends ViewModel> T getViewModel(@NonNull ViewModelStoreOwner owner, Class<T> clazz){

        // Returns the instance already stored for this class in the owner, and creates one with
        // FACTORY only on the first request.
        return new ViewModelProvider(owner,FACTORY).get(clazz);
    }

}
