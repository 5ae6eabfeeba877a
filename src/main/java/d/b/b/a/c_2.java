package d.b.b.a;

import com.norlafen.lockapps.R;

/** The ids of the highlight's dimension resources. */
public final class c_2 {
    public static final int cast_libraries_material_evnotra_center_threshold = R.dimen.cast_libraries_material_evnotra_center_threshold;
    public static final int cast_libraries_material_evnotra_center_horizontal_offset = R.dimen.cast_libraries_material_evnotra_center_horizontal_offset;
    public static final int cast_libraries_material_evnotra_outer_padding = R.dimen.cast_libraries_material_evnotra_outer_padding;
    public static final int cast_libraries_material_evnotra_inner_radius = R.dimen.cast_libraries_material_evnotra_inner_radius;
    public static final int cast_libraries_material_evnotra_inner_margin = R.dimen.cast_libraries_material_evnotra_inner_margin;
    public static final int cast_libraries_material_evnotra_text_max_width = R.dimen.cast_libraries_material_evnotra_text_max_width;
    public static final int cast_libraries_material_evnotra_text_horizontal_offset = R.dimen.cast_libraries_material_evnotra_text_horizontal_offset;
}
