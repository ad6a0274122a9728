package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (normally generated): the app's mapper, which pulls in the
 * arch layer's and the base adapters' mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app mapper is added; MergedDataBinderMapper also registers the mappers it lists
        // as dependencies.
        addMapper(new com.calleza.kukadian.DataBinderMapperImpl());
    }
}
