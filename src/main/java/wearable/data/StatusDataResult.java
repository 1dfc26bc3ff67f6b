/*
 * Result backed by a DataHolder. Its rows are exposed as entries through EntityBuffer, grouped by
 * the path column, and the status is built once from the holder's status code.
 */
package wearable.data;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.EntityBuffer;
import com.google.android.gms.wearable.internal.zzdf;

public class StatusDataResult extends EntityBuffer<Object> implements Result {
   public final Status status;

   public StatusDataResult(DataHolder holder) {
      super(holder);
      // Built once in the constructor, so each getStatus call returns the same object.
      this.status = new Status(holder.getStatusCode());
   }

   @Override
   protected Object getEntry(int row, int count) {
      // row is the first data row of the entry and count is the number of rows it spans, as
      // EntityBuffer works them out from the marker column.
      return new zzdf(this.mDataHolder, row, count);
   }

   @Override
   protected String getPrimaryDataMarkerColumn() {
      // EntityBuffer groups consecutive rows with the same value in this column into one entry.
      return "path";
   }

   @Override
   public Status getStatus() {
      return this.status;
   }
}
