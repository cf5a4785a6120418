package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.neusoft.dcemobile.views.TimeView;

final class TimeGestureListener
  implements GestureDetector.OnGestureListener
{
  final StraddleTimeFragment owner;

  TimeGestureListener(StraddleTimeFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final boolean onDown(MotionEvent paramMotionEvent)
  {
    return false;
  }

  @Override
  public final boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    return false;
  }

  @Override
  public final void onLongPress(MotionEvent paramMotionEvent)
  {
    if (TimeView.touchMode != 3)
      TimeView.touchMode = 3;
    else if (TimeView.touchMode == 3)
      TimeView.touchMode = 0;
    owner.timeView.invalidate();
  }

  @Override
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    return false;
  }

  @Override
  public final void onShowPress(MotionEvent paramMotionEvent)
  {
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent paramMotionEvent)
  {
    return false;
  }
}
