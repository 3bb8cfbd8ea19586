/*
 * Lets the alpha of a ViewGroup's children be animated as one value. set stores the value in a
 * view tag and applies it to each current child, and get reads that tag back, returning 1 when
 * nothing has been stored yet.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

/** A property of views that specifies a group alpha value that all children inherit. */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
          new ChildrenAlphaProperty("childrenAlpha");

  private ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup viewGroup) {
    Float alpha =
            (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
    if (alpha != null) {
      return alpha;
    }
    return 1f;
  }

  @Override
  public void set(ViewGroup viewGroup, Float value) {
      // Unboxing means a null value throws NullPointerException before the tag is written.
      float alpha = value;
      viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
      for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
          viewGroup.getChildAt(i).setAlpha(alpha);
      }
  }
}
