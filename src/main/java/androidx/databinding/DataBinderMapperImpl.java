package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, which the data binding compiler would have generated:
 * it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's generated mapper is merged here; no other mapper is added.
        addMapper(new com.seltetix.DataBinderMapperImpl());
    }
}
