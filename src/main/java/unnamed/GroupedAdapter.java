/*
 * Flattens groups into one RecyclerView list in which each group is a header row followed by its
 * child rows. Subclasses supply the counts, the view holders and the binding. getItemCount,
 * getItemViewType and onBindViewHolder all rely on locate to map a position back to {group,
 * child}. For example, groups with 2 and 1 children give five rows: header 0, (0,0), (0,1), header
 * 1, (1,0).
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

abstract public class GroupedAdapter extends RecyclerView.Adapter {

    protected abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent);

    protected abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupIndex);

    protected abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int group, int child);

    protected abstract int getGroupCount();


    protected abstract int getChildCount(int group);

    @Override
    public int getItemCount() {
        // The total is the sum of all child counts plus one header per group; for child counts 2
        // and 1 that is 3 + 2 = 5.
        int count = 0;
        int groupOffset = 0;
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group += 1) {
            count += getChildCount(groupOffset);
            groupOffset += 1;
        }

        count += groupCount;
        new StringBuilder()
                .append("getItemCount: ").append(count);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] indexes = locate(position);
        int type = indexes[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
        new StringBuilder()
                .append("getItemViewType: ").append(position).append(", ")
                .append(type);
        return type;
    }

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_CHILD gets a group holder.
        return viewType == TYPE_CHILD ? onCreateChildViewHolder(parent) : onCreateGroupViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        int groupIndex = index[0];
        int childIndex = index[1];
        if (childIndex < 0) {
            onBindGroupViewHolder(holder, groupIndex);
        } else {
            onBindChildViewHolder(holder, groupIndex, childIndex);
        }
    }

    // Maps an adapter position to {group, child}; child is -1 for a group header.
    public int[] locate(int position) {
        int groupIndex = 0;
        int childIndex;
        // Each group consumes one position for its header and then childCount positions for its
        // children. Position 3 with counts 2 and 1: 3 becomes 2, and since 2 is not less than 2,
        // it becomes 0 with group 1; 0 then hits the header case, giving {1, -1}.
        while (true) {
            if (position <= 0) {
                childIndex = -1;
                break;
            }
            position -= 1;
            int childCount = getChildCount(groupIndex);
            if (childCount > position) {
                childIndex = position;
                break;
            }
            position -= childCount;
            groupIndex += 1;
        }
        new StringBuilder()
                .append("findLocation: ").append(position)
                .append(":").append(groupIndex).append(", ").append(childIndex);
        return new int[]{groupIndex, childIndex};
    }
}
