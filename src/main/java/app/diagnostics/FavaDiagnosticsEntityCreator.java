/*
 * Rebuilds a FavaDiagnosticsEntity from a SafeParcelReader-format Parcel. The object header gives
 * the end position, and tagged fields are read until that point: 1 is the version code, 2 the
 * string and 3 the int value, while any other id is skipped. Fields that are absent keep null or
 * 0, and ensureAtEnd checks that reading stopped exactly at the end.
 */
package app.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator<FavaDiagnosticsEntity> {
    @Override
    public final FavaDiagnosticsEntity createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int versionCode = 0;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(versionCode, text, value);
    }

    @Override
    public final FavaDiagnosticsEntity[] newArray(int i) {
        // Returns an array of the requested size whose slots are all null, as Parcelable.Creator
        // expects.
        return new FavaDiagnosticsEntity[i];
    }
}
