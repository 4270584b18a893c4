package z;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/** ConstraintSet under its short name; each member hands on to the real one. */
public class m_2 extends ConstraintSet {
    public void d(ConstraintLayout layout) { clone(layout); }
    public void e(int startId, int startSide, int endId, int endSide) { connect(startId, startSide, endId, endSide); }
    public void g(int id, int width) { constrainWidth(id, width); }
    public void f(int id, int height) { constrainHeight(id, height); }
    public void c(int id, int side) { clear(id, side); }
    public void a(ConstraintLayout layout) { applyTo(layout); }
}
