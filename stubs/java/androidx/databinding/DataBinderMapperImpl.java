// Stand-in for androidx.databinding runtime (not served): the app-level mapper the binding compiler would generate,
// merging the project's com.alvabex.gaokao.DataBinderMapperImpl (and its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvabex.gaokao.DataBinderMapperImpl());
    }
}
