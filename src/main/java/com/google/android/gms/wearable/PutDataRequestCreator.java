/*
 * Rebuilds a PutDataRequest from a safe-parcel by reading fields until the end position from the
 * header. Id 2 gives the Uri, 4 a Bundle, 5 a byte array and 6 a long. Other ids, including 3, are
 * skipped by their header size.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.PutDataRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PutDataRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      Uri uri = null;
      Bundle bundle = null;
      byte[] bytes = null;
      // A field absent from the parcel leaves its local null, or 0 for the long.
      long value = 0L;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 4) {
               if (fieldId != 5) {
                  if (fieldId != 6) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     value = SafeParcelReader.readLong(parcel, header);
                  }
               } else {
                  bytes = SafeParcelReader.createByteArray(parcel, header);
               }
            } else {
               bundle = SafeParcelReader.createBundle(parcel, header);
            }
         } else {
            uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
         }
      }

      // Checks that reading stopped exactly at the end position before the object is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new PutDataRequest(uri, bundle, bytes, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PutDataRequest[size];
   }
}
