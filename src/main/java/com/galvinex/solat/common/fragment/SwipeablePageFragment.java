/*
 * Shows one item of a list as a page and moves to the neighbouring item by replacing itself with a
 * new instance. The list, index and flag travel in arguments built by createArgsWithFlag and are
 * read back in onCreate. A horizontal fling, or an overscroll past 80 on a RecyclerView, calls
 * showNext or showPrevious, and these start the new page with startWithFinish. The flag picks the
 * slide direction of that page. A two-finger pinch changes the text scale, which is clamped,
 * applied through applyTextScale and saved in mGeneralStorage.
 */
package com.galvinex.solat.common.fragment;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.anim.ReverseHorizontalAnimator;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.OverscrollHelper;
import unnamed.OverscrollInfo;
import unnamed.ScrollListener;
import unnamed.TextScalable;

public abstract class SwipeablePageFragment<T extends me.yokeyword.fragmentation.b> extends BaseFragment implements TextScalable {

  // 0 = opened directly, 1 = opened as next page, 2 = opened as previous page
  protected int flag = 0;
  protected int index = 0;
  /**
   * This starts at 1 and is replaced in onCreate by the stored value, so pinching continues from
   * the saved size.
   */
  private float textScale = 1f;

  ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      // Scale factors multiply, then the result is clamped to the range 0.75 to 1.25. For example,
      // 1.2 times a factor of 1.1 gives 1.32, which is stored as 1.25.
      textScale *= detector.getScaleFactor();
      if (textScale < .75f) textScale = .75f;
      if (textScale > 1.25) textScale = 1.25f;
      applyTextScale(textScale);
      log("pinch: " + textScale);
      return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      log("pinch end");
      Analytics.logEventValue(getContext(), "ChangeFontSize", textScale + "");
      // The value is persisted once per gesture, at its end, rather than on every scale step.
      mGeneralStorage.setTextSizeChange(textScale);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      return true;
    }

  };
  GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

    @Override
    public boolean onDown(MotionEvent e) {
      return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    // A fling counts only when it is mostly horizontal, takes under 200 ms and travels more than
    // 150 px. For example, moving from x=400 to x=200 in 150 ms is a 200 px move to the left and
    // opens the next page. False is always returned, so the fling is never consumed.
    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, float velocityX, float velocityY) {
      log("onFling");

      if (e1 == null || e2 == null) {
        return false;
      }
      if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX())) {
        return false;
      }
      if (e2.getEventTime() - e1.getEventTime() < 200) {
        if (e1.getX() - e2.getX() > 150) {
          Analytics.logEventParam(getContext(), "Swipe", "position", "next");
          showNext();
        }
        if (e2.getX() - e1.getX() > 150) {
          Analytics.logEventParam(getContext(), "Swipe", "position", "previous");
          showPrevious();
        }
      }
      return false;
    }
  };

  /**
   * Searches depth first and returns the first ListView, RecyclerView or ScrollView found, or null
   * if the tree has none.
   */
  private View findScrollable(View root) {
    if (root instanceof ListView) {
      return root;
    }
    if (root instanceof RecyclerView) {
      return root;
    }
    if (root instanceof ScrollView) {
      return root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) root;
      final int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        View view = parent.getChildAt(i);
        view = findScrollable(view);
        if (view != null) {
          return view;
        }
      }
    }
    return null;
  }

  /**
   * A RecyclerView gets only the overscroll listener, so pinch and fling are not attached to it.
   * Any other view gets a touch listener that feeds the scale detector with two-pointer events and
   * the fling detector with every event. If nothing scrollable is found, the listener goes on the
   * root view itself.
   */
  private void attachGestures(final View id) {
    final GestureDetector gestureDetector = new GestureDetector(getHostActivity(), gestureListener);
    final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getHostActivity(), scaleListener);
    if (id != null) {
      View listView = findScrollable(id);
      if (listView == null) {
        log("ListView not found");
        listView = id;
      } else {
        log("ListView found");
      }
      if (listView instanceof RecyclerView) {
        OverscrollHelper.setUp((RecyclerView) listView, 0).setUpdateListener(
            new ScrollListener() {
              int lastState = -1;

              @Override
              public void onValueChanged(OverscrollInfo v, int state, float offset) {
                log("overscroll : " + offset + ", " + state);
                // The check runs only on entering state 3, so one overscroll cannot turn several
                // pages. A positive offset beyond 80 goes back, and a negative one beyond -80 goes
                // forward.
                if (state == 3 && lastState != 3) {
                  if (offset > 80) {
                    showPrevious();
                  }
                  if (offset < -80) {
                    showNext();
                  }
                }
                lastState = state;
              }
            });
      } else {
        listView.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            if (event.getPointerCount() == 2) {
              scaleDetector.onTouchEvent(event);
            }
            gestureDetector.onTouchEvent(event);
            // Only multi-finger touches are consumed, so single-finger scrolling still reaches the
            // view.
            return event.getPointerCount() > 1;
          }
        });
      }
    }
  }

  public static Bundle createArgs(List<?> quranList, int index) {
    return createArgsWithFlag(quranList, index, 0);
  }

  /**
   * The list is cast to Serializable, so passing a list type that is not Serializable throws
   * ClassCastException here.
   */
  public static Bundle createArgsWithFlag(List<?> quranList, int index, int flag) {
    final Bundle args = new Bundle();
    args.putSerializable("extra_data", (Serializable) quranList);
    args.putInt("index", index);
    args.putInt("flag", flag);
    return args;
  }

  protected abstract T createFragment(Bundle args);

  /**
   * The same Bundle reaches createFragment and is then set as the arguments, so subclasses can
   * read it in either place.
   */
  public T newInstance(List<?> list, int index, int flag) {
    Bundle args = createArgsWithFlag(list, index, flag);
    T fragment = createFragment(args);
    fragment.setArguments(args);
    return fragment;
  }

  protected abstract List<?> getItems();

  protected boolean isGestureEnabled() {
    return true;
  }

  /**
   * This field's own index is advanced before the next page is built. With 5 items and index 3, a
   * page for index 4 opens with flag 1, and at index 4 nothing happens.
   */
  public void showNext() {
    if (index < getItems().size() - 1) {
      startWithFinish(newInstance(getItems(), ++index, 1));
    }
  }

  public void showPrevious() {
    if (index > 0) {
      startWithFinish(newInstance(getItems(), --index, 2));
    }
  }

  /**
   * Index and flag are read before super.onCreate, so both are set if the superclass asks for the
   * animator during its own onCreate. A missing "index" defaults to 1, but createArgsWithFlag
   * always sets it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    Bundle args = getArguments();
    for (String arg : args.keySet()) {
      new StringBuilder().append("buildNotification ").append(arg).append(": ").append(args.get(arg));
    }
    index = args.getInt("index", 1);
    flag = args.getInt("flag", 0);
    super.onCreate(savedInstanceState);
    textScale = mGeneralStorage.getTextSizeChange();
  }

  @Override
  protected FragmentAnimator onCreateFragmentAnimation() {
    if (flag == 1) {
      return new DefaultHorizontalAnimator();
    } else if (flag == 2) {
      return new ReverseHorizontalAnimator();
    }
    return new DefaultVerticalAnimator();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Subclasses can override isGestureEnabled to keep swiping and pinching off the whole view.
    if (isGestureEnabled()) {
      attachGestures(view);
    }
  }
}
