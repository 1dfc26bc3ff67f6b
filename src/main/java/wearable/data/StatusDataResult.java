package wearable.data;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import api.ApiClient;
import buffer.ResponseCallback;
import item.DataItemRow;

/**
 * Exposes a DataHolder as DataItemRow rows. The status is read from the holder once, at
 * construction.
 */
public class StatusDataResult extends ResponseCallback<Object> implements ApiClient {
   public final Status status;

   public StatusDataResult(DataHolder holder) {
      super(holder);
      this.status = new Status(holder.E());
   }

   @Override
   public Object getRow(int row, int count) {
      // Each call builds a new row over the shared holder, and nothing is cached.
      return new DataItemRow(this.dataHolder, row, count);
   }

   @Override
   public String getPathKey() {
      return "path";
   }

   @Override
   public Status getStatus() {
      return this.status;
   }
}
