package wearable.data;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.PutDataRequest;

import parcel.ParcelHelper;

/**
 * Rebuilds a PutDataRequest. Field id 3 is not read here, so it falls through to the skip branch
 * like any unknown id.
 */
public final class PutDataRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelHelper.validateObjectHeader(parcel);
      Uri uri = null;
      Bundle bundle = null;
      byte[] bytes = null;
      // Stays 0 when field 6 is absent. The uri, bundle and bytes stay null when their fields are
      // absent.
      long value = 0L;

      while(parcel.dataPosition() < end) {
         int header = ParcelHelper.readHeader(parcel);
         int fieldId = ParcelHelper.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 4) {
               if (fieldId != 5) {
                  if (fieldId != 6) {
                     // Unknown ids are skipped so that the read continues to end.
                     ParcelHelper.skipUnknownField(parcel, header);
                  } else {
                     value = ParcelHelper.readLong(parcel, header);
                  }
               } else {
                  bytes = ParcelHelper.createByteArray(parcel, header);
               }
            } else {
               bundle = ParcelHelper.createBundle(parcel, header);
            }
         } else {
            uri = ParcelHelper.createParcelable(parcel, header, Uri.CREATOR);
         }
      }

      ParcelHelper.ensureAtEnd(parcel, end);
      return new PutDataRequest(uri, bundle, bytes, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PutDataRequest[size];
   }
}
