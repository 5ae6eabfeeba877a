/*
 * Exposes one shared TypedField for DriveId values, assigned from zzalu.zzaPz in the static
 * initializer the first time QueryFields is used.
 */
package app.query;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.internal.zzalu;
import com.google.android.gms.internal.zzalw;

import app.platform.services.core.drive.field.TypedField;

public class QueryFields
{
    public final static TypedField<DriveId> driveIdField;

    // Reads the other metadata fields as well; only the drive id field is kept.
    static {
        zzalu.zzg isStarField = zzalu.zzaPD;
        zzalu.zzc mimeTypeField = zzalu.zzaPu;
        zzalu.zzh titleField = zzalu.zzaPE;
        driveIdField = zzalu.zzaPz;
        zzalw.zzf modifiedDateField = zzalw.zzaPT;
        zzalu.zzf lastEditField = zzalu.zzaPB;
        zzalw.zzd firstViewedByMeDateField = zzalw.zzaPR;
        zzalw.zzb lastViewedByMeDateField = zzalw.zzaPQ;
        zzalu.zzb isPinnedField = zzalu.zzaPm;
        zzalu.zza descriptionField = zzalu.zzaOZ;
    }
}
