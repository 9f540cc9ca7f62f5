package androidx.databinding;

/**
 * The component the bindings are created with. The app declares no binding adapters that need an
 * instance, so it has no methods.
 */
public interface DataBindingComponent {
}
