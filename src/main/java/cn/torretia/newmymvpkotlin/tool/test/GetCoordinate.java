package cn.torretia.newmymvpkotlin.tool.test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class GetCoordinate {
    /**
     * Returns sliceCount + 1 bands from north to south. Each band alternates vertices on
     * two neighbouring latitudes.
     */
    public  List<FloatBuffer> makeSphereVertices(int sliceCount, int radius) { //创建球面顶点
        float lat1, lat2;
        float h1 , h2;
        float sin, cos;
        List<FloatBuffer> sphere = new ArrayList<>();
        for (int i = 0; i <= sliceCount; i++) {
            // Latitude steps down from pi/2. With 4 slices, lat1 takes the values 90, 45, 0, -45
            // and -90 degrees.
            lat1 = (float) (Math.PI / 2 - i * Math.PI / sliceCount);
            lat2 = (float) (Math.PI / 2 - (i + 1) * Math.PI / sliceCount);

            h1 = (float) Math.sin(lat1);
            h2 = (float) Math.sin(lat2);

            // Each step of j stores two xyz vertices (6 floats), and j runs sliceCount + 1
            // times.
            float[] verOut = new float[sliceCount * 6 + 6];

            // 固定纬度, 360 度旋转遍历一条纬线
            for (int j = 0; j <= sliceCount; j++) {
                // j = sliceCount gives 2*pi, which repeats the first point and closes the
                // ring.
                double rad = (float) (j * 2 * Math.PI / sliceCount);
                float cosj = (float) (Math.cos(lat1) * Math.cos(rad));
                float sinj = (float) (Math.cos(lat1) * Math.sin(rad));
                verOut[j * 6 + 0] = cosj * radius;
                verOut[j * 6 + 1] = h1 * radius;
                verOut[j * 6 + 2] = -sinj * radius;

                sin = (float) (Math.cos(lat2) * Math.sin(rad));
                cos = (float) (Math.cos(lat2) * Math.cos(rad));
                verOut[j * 6 + 3] = cos * radius;
                verOut[j * 6 + 4] = h2 * radius;
                verOut[j * 6 + 5] = -sin * radius;
            }
            sphere.add(makeFloatBufferFromArray(verOut));
        }
        return sphere;
    }


    private FloatBuffer makeFloatBufferFromArray(float[] arr) {
        ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4 * 8);
        // Native byte order makes the float bytes match the platform's own layout.
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(arr);
        // Rewinds the buffer so reads start at the first vertex.
        fb.position(0);
        return fb;
    }
}
