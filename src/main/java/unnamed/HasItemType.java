/*
 * Any MultiItemEntity implementer must supply getItemType's item-type value.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface HasItemType extends MultiItemEntity {

    int getItemType();

}
