package com.velritia.collage.ui.custom.text;

import android.graphics.Point;
import android.graphics.PointF;

import com.vellaria.ad.util.AdLog;

/**
 * Point-in-quadrilateral tests by area: p is inside only when the four triangles it forms with the
 * edges sum exactly to the quadrilateral's area.
 */
public class QuadrangleUtil {

    /**
     * 判断一个点是否在任意四边形内部
     * 示例：
     * newPoint(100,175),new Point(320,224),new Point(270,283),new Point(50,234),new Point(186,221),
     * @param a 矩形的第一个顶点
     * @param b 矩形的第二个顶点
     * @param c 矩形的第三个顶点
     * @param d 矩形的第四个顶点
     * @param p 要判断的点
     * @return true:表示点p在矩形abcd内部，false:表示点p在矩形abcd外部
     */
    public static boolean isInsideQuadrangle(Point a, Point b, Point c, Point d, Point p) {

        AdLog.log("Quadrangle:new Point("+a.x+","+a.y+"),new Point("+b.x+","+b.y+"),new Point("+c.x+","+c.y+"),new Point("+d.x+","+d.y+"),new Point("+p.x+","+p.y+"),");
        //pa,pb,pc,pd之间的三角形面积
        double s1 = triangleArea(a, b, p);
        double s2 = triangleArea(b, c, p);
        double s3 = triangleArea(c, d, p);
        double s4 = triangleArea(d, a, p);

        //ABCD面积
        double s5 = triangleArea(a, b, c);
        double s6 = triangleArea(c, d, a);

        //点在内部时四个三角形面积之和等于四边形面积
        return s1 + s2 + s3 + s4 == s5 + s6;
    }


    /**
     * 判断点p在四边形abcd内
     */
    public static boolean isInsideRect(PointF atemp, PointF btemp, PointF ctemp, PointF dtemp, PointF ptemp) {
        //矩形abcd的四个顶点坐标为a(x1,y1),b(x2,y2),c(x3,y3),d(x4,y4)， 点p(x,y)在矩形内部
        Point a = new Point((int)atemp.x, (int)atemp.y);
        Point b = new Point((int)btemp.x, (int)btemp.y);
        Point c = new Point((int)ctemp.x, (int)ctemp.y);
        Point d = new Point((int)dtemp.x, (int)dtemp.y);
        Point p = new Point((int)ptemp.x, (int)ptemp.y);
        AdLog.log("Rect Quadrangle:a("+a.x+","+a.y+"),b("+b.x+","+b.y+"),b("+c.x+","+c.y+"),d("+d.x+","+d.y+"),p("+p.x+","+p.y+"),");
        // 利用叉乘判断该点是否在矩形内部
        //向量ab x 向量ap
        double ab_ap = triangleArea(a, b, p);
        //向量bc x 向量bp
        double bc_bp = triangleArea(b, c, p);
        //向量cd x 向量cp
        double cd_cp = triangleArea(c, d, p);
        //向量da x 向量dp
        double da_dp = triangleArea(d, a, p);
        //点在内部时四个三角形面积之和等于四边形面积
        return (ab_ap + bc_bp + cd_cp + da_dp) == (triangleArea(a, b, c) + triangleArea(c, d, a));
    }

    /**
     * 使用向量计算三角形面积
     */
    private static double triangleArea(Point p1, Point p2, Point p3) {
        // Shoelace formula with integer products; very large coordinates can overflow int before
        // the division.
        return Math.abs((p1.x * p2.y + p2.x * p3.y + p3.x * p1.y - p2.x * p1.y - p3.x * p2.y - p1.x * p3.y) / 2.0);
    }
}
