package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data-binding build step writes it for
 * an app: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * DataBindingUtil creates this by name. The app's mapper is the only one merged.
     */
    DataBinderMapperImpl() {
        addMapper(new com.ralnezo.flashlightalert.DataBinderMapperImpl());
    }
}
