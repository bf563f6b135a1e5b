/*
 * Draws a rotating wire sphere with OpenGL ES 1.0. The constructor builds the vertex strips once,
 * registers itself as the view's renderer and switches to on-demand rendering. GLSurfaceView then
 * calls onSurfaceCreated to set the fixed depth and clear state, and onSurfaceChanged to rebuild
 * the perspective projection. It also calls onDrawFrame, which places the camera, rotates by
 * mAngle and passes the strips to draw as line strips. mAngle is the only state changed between
 * frames.
 */
package cn.torretia.newmymvpkotlin.tool.test

import android.opengl.GLSurfaceView
import android.opengl.GLU
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class LineRender(gLSurfaceView: GLSurfaceView) : GLSurfaceView.Renderer {

    /**
     * Rotation in degrees about the Y axis; it grows by one per drawn frame and is never wrapped.
     */
    private var mAngle: Int = 0

    // 设置球体的半径以及被分割的份数
    private val mRadius = 4
    private var mDivide = 40

    private val mVertexList: List<FloatBuffer>

    init {
        val sphere = GetCoordinate()
        mVertexList = sphere.makeSphereVertices(mDivide, mRadius)
        // setRenderer must come before the renderMode assignment, because the mode is handed to
        // the render thread that setRenderer starts. With RENDERMODE_WHEN_DIRTY, frames are drawn
        // only on requestRender or surface changes.
        gLSurfaceView.setRenderer(this);
        gLSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        if (gl != null) {
            gl.glClearColor(0f, 0f, 0f, 0f);
            gl.glDisable(GL10.GL_DITHER);
            gl.glShadeModel(GL10.GL_SMOOTH);
            gl.glClearDepthf(1f);
            gl.glDepthFunc(GL10.GL_LEQUAL);
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        if (gl != null) {
            gl.glViewport(0, 0, width, height);
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            GLU.gluPerspective(
                gl, 50f, width.toFloat() / height, 0.1f,
                100f
            );
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
        }
    }

    override fun onDrawFrame(gl: GL10?) {
        if (gl != null) {
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT or GL10.GL_DEPTH_BUFFER_BIT);
            gl.glLoadIdentity();
            gl.glColor4f(1f, 0f, 1f, 0f)
            GLU.gluLookAt(
                gl,
                10F,
                8F,
                6F,
                0F,
                0F,
                0F,
                0F,
                1F,
                0F
            );
            gl.glRotatef(mAngle.toFloat(), 0.0f, 0.2f, 0.0f);
            gl.glLineWidth(1f)
            draw(gl)
            mAngle++
        }
    }

    /**
     * 画图
     * @param gl 引用
     */
    private fun draw(gl: GL10) {
        // 启用顶点数组
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY)
        // Runs mDivide + 1 times (0 through 40); the index check skips any index past the end of
        // mVertexList.
        for (i in 0..mDivide) {

            if (0 <= i && i < mVertexList.size) {
                // 为画笔指定顶点数据
                gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexList[i])
                gl.glNormalPointer(GL10.GL_FLOAT, 0, mVertexList[i])
                // 直接绘制线条
                gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, mDivide * 2 + 2)
            }
        }
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY)
    }

}
