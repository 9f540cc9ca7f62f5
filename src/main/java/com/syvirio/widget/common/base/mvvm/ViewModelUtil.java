/*
 * Finds which ViewModel class a host expects from its generic type arguments and gets the instance
 * from the matching ViewModelStore. resolveViewModel checks the cache in ViewModelHost first, then
 * the interfaces the host class declares, then its generic superclasses. Each successful lookup
 * fills the cache, so later calls from the same host class skip reflection.
 */
package com.syvirio.widget.common.base.mvvm;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.syvirio.widget.common.base.function.Converter;
import com.syvirio.widget.common.utils.function.BiFunction;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewModelUtil<T extends ViewModel> {

    @NonNull
    public static ViewModel getViewModel(ViewModelHost host) {
        return host.createViewModel(true);
    }

    @NonNull
    public static ViewModel resolveViewModel(ViewModelHost host, boolean isShared) {

        // Every successful path ends in this converter, so isShared applies however the class was
        // found.
        Converter<ViewModel, Class<? extends ViewModel>> converter = (viewModelClass) -> provideViewModel(host, isShared, viewModelClass);

        if (ViewModelHost.VIEW_MODEL_CLASSES.containsKey(host.getClass().getName())) {
            Class viewModelClass = ViewModelHost.VIEW_MODEL_CLASSES.get(host.getClass().getName());
            return converter.convert(viewModelClass);

        }

        BiFunction<ViewModel, Type, Converter<ViewModel, Class<? extends ViewModel>>> biFunction = (interfaceType, viewModelFactory) -> cacheViewModel(host, interfaceType, viewModelFactory);

        // Only interfaces declared directly on the host's own class are listed; a class that
        // inherits ViewModelHost from BaseFragment does not appear here.
        Type[] types = host.getClass().getGenericInterfaces();

        if (types.length > 0) {
            for (Type cl : types) {
                if (cl.toString().contains(ViewModelHost.class.getName())) {
                    return biFunction.apply(cl, converter);
                }
            }
        }

        // Example: for MyFragment extends BaseFragment<MyViewModel>, the first generic superclass
        // is BaseFragment<MyViewModel>. Its argument prints as "class ...MyViewModel", which is
        // stripped to a class name and loaded. The cast needs each superclass visited before a
        // match to be parameterized, and Class.forName needs each argument to be a plain class.
        for (Class<?> cls = host.getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type == null) {
                continue;
            }
            ParameterizedType pt = (ParameterizedType) type;
            Type[] as;
            try {
                as = pt.getActualTypeArguments();
                for (Type cl : as) {
                    Class target = Class.forName(cl.toString().replace("class ","")) ;
                    if (ViewModel.class.isAssignableFrom(target)) {
                        // The matched argument is cached and used, whatever its position.
                        ViewModelHost.VIEW_MODEL_CLASSES.put(host.getClass().getName(), target);
                        return converter.convert(target);
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }

        }


        // No ViewModel type argument was found anywhere in the chain.
        throw new RuntimeException();


    }


    public static ViewModel provideViewModel(ViewModelHost host, boolean isShared, Class viewModelClass) {

        // The activity branch ignores isShared and uses the activity's own store.
        if (host instanceof AppCompatActivity) {
            return ViewModelFactories.getViewModel((AppCompatActivity) host, viewModelClass);
        } else if (host instanceof Fragment) {
            // Shared scopes the instance to the host activity, so sibling fragments get the same
            // object; otherwise it lives in the fragment's own store.
            if (isShared) {
                return ViewModelFactories.getViewModel(((Fragment) host).requireActivity(), viewModelClass);
            } else {
                return ViewModelFactories.getViewModel(((Fragment) host), viewModelClass);
            }
        } else {
            throw new RuntimeException();
        }


    }

    public static ViewModel cacheViewModel(ViewModelHost host, Type interfaceType, Converter<ViewModel, Class<? extends ViewModel>> viewModelFactory) {
        Type[] types = ((ParameterizedType) interfaceType).getActualTypeArguments();
        // Takes the first type argument of ViewModelHost<T>, which must be a concrete class for
        // this cast to hold.
        Class targetViewModelClass = (Class) types[0];
        ViewModelHost.VIEW_MODEL_CLASSES.put(host.getClass().getName(), targetViewModelClass);
        return viewModelFactory.convert(targetViewModelClass);
    }
}
