/*
 * Adds the app's generated binding mapper to the merged lookup chain, so the app's layouts can be
 * found.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.calleno.app.DataBinderMapperImpl());
  }
}
