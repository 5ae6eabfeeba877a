package d.b.b.a.r.g;

import com.google.android.gms.common.api.Status;

/** A call's result that carries its Status (DataReadResult). */
public interface h_2 {
    Status getStatus();
}
