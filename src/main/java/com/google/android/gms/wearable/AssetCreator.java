/*
 * Parcelable.Creator that rebuilds an Asset from a safe-parcel. It reads the object header to find
 * the end position, reads fields by id until that end, and passes them to the Asset constructor.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.Asset;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AssetCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      byte[] bytes = null;
      String value = null;
      ParcelFileDescriptor descriptor = null;
      Uri uri = null;

      // Field id 2 maps to a byte array, 3 to a string, 4 to a ParcelFileDescriptor and 5 to a
      // Uri. Any other id is skipped using the size in its header, so unknown fields don't stop
      // decoding. An absent field stays null, and a repeated id keeps its last value.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  if (fieldId != 5) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                  }
               } else {
                  descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
               }
            } else {
               value = SafeParcelReader.createString(parcel, header);
            }
         } else {
            bytes = SafeParcelReader.createByteArray(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the end position taken from the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new Asset(bytes, value, descriptor, uri);
   }

   @Override
   public final Object[] newArray(int size) {
      // The array is typed as Asset so that callers can cast it to Asset[].
      return new Asset[size];
   }
}
