package cn.torretia.newmymvpkotlin.tool.test

import android.opengl.GLSurfaceView
import android.opengl.GLU
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class LineRender(gLSurfaceView: GLSurfaceView) : GLSurfaceView.Renderer {

    private var mAngle: Int = 0

    // 设置球体的半径以及被分割的份数
    private val mRadius = 4
    private var mDivide = 40

    private val mVertexList: List<FloatBuffer>

    init {
        val sphere = GetCoordinate()
        mVertexList = sphere.makeSphereVertices(mDivide, mRadius)
        gLSurfaceView.setRenderer(this);
        gLSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

    }

    override fun onSurfaceCreated(p0: GL10?, p1: EGLConfig?) {
        if (p0 != null) {
            p0.glClearColor(0f, 0f, 0f, 0f);
            p0.glDisable(GL10.GL_DITHER);
            p0.glShadeModel(GL10.GL_SMOOTH);
            p0.glClearDepthf(1f);
            p0.glDepthFunc(GL10.GL_LEQUAL);
            p0.glEnable(GL10.GL_DEPTH_TEST);
            p0.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        }
    }

    override fun onSurfaceChanged(p0: GL10?, p1: Int, p2: Int) {
        if (p0 != null) {
            p0.glViewport(0, 0, p1, p2);
            p0.glMatrixMode(GL10.GL_PROJECTION);
            p0.glLoadIdentity();
            GLU.gluPerspective(
                p0, 50f, p1.toFloat() / p2, 0.1f,
                100f
            );
            p0.glMatrixMode(GL10.GL_MODELVIEW);
            p0.glLoadIdentity();
        }
    }

    override fun onDrawFrame(p0: GL10?) {
        if (p0 != null) {
            p0.glClear(GL10.GL_COLOR_BUFFER_BIT or GL10.GL_DEPTH_BUFFER_BIT);
            p0.glLoadIdentity();
            p0.glColor4f(1f, 0f, 1f, 0f)
            GLU.gluLookAt(
                p0,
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
            p0.glRotatef(mAngle.toFloat(), 0.0f, 0.2f, 0.0f);
            p0.glLineWidth(1f)
            draw(p0)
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
