package androidx.databinding;

/** Normally generated into the app: DataBindingUtil instantiates this class to reach the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvavan.newcode.DataBinderMapperImpl());
    }
}
