package d.c.a;

import java.util.List;

/**
 * Stand-in for the XXPermissions library's result callback (no registry here serves the library):
 * b gets the granted permissions and whether all were granted, a the refused ones and whether any
 * of them may not be asked again.
 */
public interface d_2 {

    void b(List<String> granted, boolean allGranted);

    void a(List<String> denied, boolean never);
}
