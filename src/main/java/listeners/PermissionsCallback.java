/*
 * A Dexter listener that does nothing with the final report. When a rationale would be shown, it
 * tells Dexter to continue the request at once instead of explaining first.
 */
package listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.util.List;

public class PermissionsCallback implements MultiplePermissionsListener {
  @Override
  public void onPermissionsChecked(MultiplePermissionsReport report) {}

  @Override
  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
    token.continuePermissionRequest();
  }
}
