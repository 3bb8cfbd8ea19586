// Stand-in for Fragmentation's fragment interface (me.yokeyword.fragmentation, not served), under
// the short name the code uses: what SupportFragment.start* takes and getTopFragment returns.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface b {
  void setArguments(Bundle args);
}
