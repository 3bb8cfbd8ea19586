// Stands in for the multipicker library's ImagePickerCallback (not served), under its obfuscated
// name: b = onImagesChosen, a = onError.
package unnamed;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface qi0 {
    void b(List<ChosenImage> list);

    void a(String message);
}
