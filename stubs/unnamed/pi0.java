// Stands in for the multipicker library's ImagePicker (not served), under its obfuscated name: a
// picker of images from a fragment (see BaseRequest).
package unnamed;

import androidx.fragment.app.Fragment;

public class pi0 extends BaseRequest {
    public pi0(Fragment fragment) {
        super(fragment);
    }
}
