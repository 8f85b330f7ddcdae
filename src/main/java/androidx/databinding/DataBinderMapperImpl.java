package androidx.databinding;

/**
 * The mapper DataBindingUtil builds by this name at start-up. It holds the app's mapper, the only
 * module with binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peldavel.ctmood.DataBinderMapperImpl());
  }
}
