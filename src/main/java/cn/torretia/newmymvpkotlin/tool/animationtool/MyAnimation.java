/*
 * Rotates a view in 3D about its own centre while the animation runs, around the x, y or z axis
 * chosen through setMyAnimation. initialize records the centre and sets a decelerating curve.
 * applyTransformation then builds each frame's matrix from a Camera turned by revolve times the
 * eased time.
 */
package cn.torretia.newmymvpkotlin.tool.animationtool;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class MyAnimation extends Animation {


    Camera camera = new Camera();
    int centerX,centerY;
    int revolve = 360;//旋转角度
    private boolean isRestore = false; // 是否回复原来的位置

    private int axis = 0;//0 => x ,1=> y,其他 => z
    /**
     *
     * @param revolve        旋转的角度
     * @param isRestore      是否回复原来的位置
     * @param axis           0 => x轴向旋转，1 => y轴向旋转，其他 => z轴向旋转
     */
    public MyAnimation setMyAnimation(int revolve,boolean isRestore,int axis){
        this.revolve = revolve;
        this.isRestore = isRestore;
        this.axis = axis;
        return this;
    }


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        // This is set here, so it replaces any interpolator given to the animation before
        // initialize runs.
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        camera.save();
        // The angle grows with time: with revolve 360 and interpolatedTime 0.5, the view is turned
        // 180 degrees.
        if (axis == 0)
            camera.rotateX(revolve*interpolatedTime);
        else if (axis == 1)
            camera.rotateY(revolve*interpolatedTime);
        else
            camera.rotateZ(revolve*interpolatedTime);
        camera.getMatrix(matrix);
        // Moving the centre to the origin before the rotation and back after it makes the view
        // turn about its centre rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        // The camera state saved above is restored every frame, so each frame's rotation starts
        // from zero.
        camera.restore();
    }

}
