/*
 * The constructor adds one mapper, the app module's, to the merged mapper; nothing else is
 * registered here.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name. It holds the app's mapper, which adds
 * its own dependencies (the widgets module, the base adapters and the list adapter library).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvirio.widget.bx.DataBinderMapperImpl());
  }
}
