/*
 * Decodes a safe-parcel record by scanning typed fields up to the end offset from the object
 * header, storing each value in a local named for its field id, then checking the end and
 * constructing the result.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ConnectionConfiguration from field ids 2 to 10. The constructor arguments follow
 * field id order, not grouping by type. The served class takes one more string, which these
 * fields do not carry, so it is passed as null.
 */
public final class ConnectionConfigurationCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // These defaults stand for any field missing from the parcel: null for strings, 0 for ints
      // and false for booleans.
      String stringField2 = null;
      String stringField3 = null;
      String stringField8 = null;
      String stringField10 = null;
      int intField4 = 0;
      int intField5 = 0;
      boolean boolField6 = false;
      boolean boolField7 = false;
      boolean boolField9 = false;

      // Each read moves the parcel position past its field, so the loop stops once the position
      // reaches the end returned by validateObjectHeader.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // Each case reads only its own field and goes on to the next header. Unknown ids are
         // skipped by the size in their header, so a record with extra fields still decodes, and a
         // repeated id overwrites the earlier value.
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            stringField2 = SafeParcelReader.createString(parcel, header);
            continue;
         case 3:
            stringField3 = SafeParcelReader.createString(parcel, header);
            continue;
         case 4:
            intField4 = SafeParcelReader.readInt(parcel, header);
            continue;
         case 5:
            intField5 = SafeParcelReader.readInt(parcel, header);
            continue;
         case 6:
            boolField6 = SafeParcelReader.readBoolean(parcel, header);
            continue;
         case 7:
            boolField7 = SafeParcelReader.readBoolean(parcel, header);
            continue;
         case 8:
            stringField8 = SafeParcelReader.createString(parcel, header);
            continue;
         case 9:
            boolField9 = SafeParcelReader.readBoolean(parcel, header);
            continue;
         case 10:
            stringField10 = SafeParcelReader.createString(parcel, header);
            continue;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
            continue;
         }
      }

      // Confirms that the loop stopped exactly at the end of the record.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ConnectionConfiguration(stringField2, stringField3, intField4, intField5, boolField6, boolField7, stringField8, boolField9, stringField10, null);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectionConfiguration[size];
   }
}
