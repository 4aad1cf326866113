package com.garririx.game.screens.preloader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * CircularLoader - 一个独立的 Scene2D 控件（Actor），使用 ShapeRenderer 绘制圆形/弧形进度条。
 * 支持：
 *  - 可设置半径、线宽、颜色
 *  - 可设置进度（0..1）
 *  - 支持转圈（不确定进度/加载动画）模式
 *
 * 使用：
 *  CircularLoader bar = new CircularLoader();
 *  bar.setRadius(50);
 *  bar.setStrokeWidth(8);
 *  bar.setProgress(0.45f);
 *  stage.addActor(bar);
 */
public class CircularLoader extends Actor {

    // 绘制器（注意：ShapeRenderer 需要置于 batch.end()/begin 之外来绘制）
    private ShapeRenderer shapeRenderer;

    // 进度 0..1
    private float progress = 0f;

    // 是否处于转圈动画模式
    private boolean indeterminate = false;

    // 角度（度）
    private float rotation = 0f;

    // 圆形半径和线宽
    private float radius = 40f;
    private float strokeWidth = 8f;

    // 颜色（可以设置为半透明）
    private Color color = new Color(0.2f, 0.6f, 1f, 1f);
    private static final Color TRACK_COLOR = new Color(0x274A72FF); // 背景轨道颜色

    public CircularLoader() {
        shapeRenderer = new ShapeRenderer();
        // Bounds are the diameter plus one stroke. Radius 40 and stroke 8 give 88 by 88, leaving a
        // 4-unit margin around the 80-wide ring.
        setSize(radius * 2f + strokeWidth, radius * 2f + strokeWidth);
    }

    // ---------------- 配置 API ----------------

    public void setRadius(float r) {
        this.radius = r;
        // The size is recomputed so the actor bounds follow the new radius.
        setSize(r * 2f + strokeWidth, r * 2f + strokeWidth);
    }

    public void setStrokeWidth(float w) {
        this.strokeWidth = w;
        setSize(radius * 2f + strokeWidth, radius * 2f + strokeWidth);
    }

    @Override
    public void setColor(Color c) {
        // Copied so later changes to the caller's Color don't alter the loader.
        this.color = c.cpy();
    }

    public void setIndeterminate(boolean on) {
        indeterminate = on;
    }

    public void setProgress(float p) {
        // Out-of-range input is clamped, so 1.3 draws as a full ring and -0.2 as empty.
        this.progress = MathUtils.clamp(p, 0f, 1f);
    }

    // ---------------- 渲染逻辑 ----------------

    @Override
    public void act(float delta) {
        super.act(delta);
        if (indeterminate) {
            rotation += 180f * delta; // 转速度：180度/秒
            // One subtraction keeps the angle under 360 when delta is below 2 s. Larger values
            // still draw correctly, since the angle only feeds cos and sin.
            if (rotation >= 360f) rotation -= 360f;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!isVisible()) return;
        // 暂停 batch，绘制完成后再恢复
        batch.end();

        // 计算绘制位置：Actor 的局部坐标 (0,0) 对应 Actor 矩形左下角
        float cx = getX() + getWidth() * 0.5f;
        float cy = getY() + getHeight() * 0.5f;

        // 如果存在舞台和相机，把 shapeRenderer 的 projectionMatrix 设置为舞台相机（更准确）
        if (getStage() != null && getStage().getCamera() != null) {
            shapeRenderer.setProjectionMatrix(getStage().getCamera().combined);
        } else {
            // 回退：使用 batch 的 projection matrix（至少不会不同步）
            shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        }

        // 使用 ShapeRenderer 绘制（注意：shapeRenderer 的坐标系与 batch 相同）
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        float alpha = TRACK_COLOR.a;
        float usedAlpha = color.a;

        // 开启混合（ShapeRenderer 默认不自动开启）
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        // 1) 绘制背景轨道（深色半透明，带轻微偏移做出描边阴影感）
        shapeRenderer.setColor(TRACK_COLOR.r, TRACK_COLOR.g, TRACK_COLOR.b, alpha * 0.4f);
        // A halo ring 0.5 units larger on both edges. With radius 40 and stroke 8 it spans 31.5 to
        // 40.5 instead of 32 to 40.
        drawThickArc(shapeRenderer, cx, cy, radius + 0.5f, strokeWidth + 1f, 0f, 360f, 96);

        shapeRenderer.setColor(TRACK_COLOR.r, TRACK_COLOR.g, TRACK_COLOR.b, alpha);
        drawThickArc(shapeRenderer, cx, cy, radius, strokeWidth, 0f, 360f, 96);

        // 2) 绘制前景（进度）
        shapeRenderer.setColor(color.r, color.g, color.b, usedAlpha);

        if (indeterminate) {
            // 转圈模式：画一个固定长度的弧（90 度）从 rotation 开始
            float sweep = 90f; // 进度长度（光标长度）
            drawThickArc(shapeRenderer, cx, cy, radius, strokeWidth, rotation, sweep, 96);
        } else {
            // 决定性进度
            float sweep = 360f * progress;
            // For example, progress 0.45 gives a 162 degree arc starting from the right side.
            drawThickArc(shapeRenderer, cx, cy, radius, strokeWidth, 0f, sweep, 96);
        }

        // The ShapeRenderer must end before the batch restarts. The caller expects the batch to
        // still be begun when draw returns.
        shapeRenderer.end();

        // 恢复 batch 状态绘制（后续需要继续用 batch 绘制的元素）
        batch.begin();
    }

    /**
     * 绘制一段环形弧（粗线），通过细分为三角形来实现
     *
     * @param sr         ShapeRenderer（已 begin 且 type=Filled）
     * @param cx         中心 x
     * @param cy         中心 y
     * @param outerR     外半径
     * @param thickness  线宽（像素）
     * @param startDeg   起始角度（度，0度 = 右侧，逆时针为正）
     * @param sweepDeg   扫过角度（度，可为负表示顺时针）
     * @param segments   细分段数（越大越平滑越耗）
     */
    private void drawThickArc(ShapeRenderer sr, float cx, float cy,
                              float outerR, float thickness,
                              float startDeg, float sweepDeg,
                              int segments) {
        // Below 4 segments the arc is raised to 4. At 96 segments each full-ring step is 3.75
        // degrees.
        if (segments < 4) segments = 4;
        // outerR is the outer edge, so the ring covers outerR - thickness to outerR.
        float innerR = outerR - thickness;
        // A negative sweep gives a negative step and a clockwise arc. A sweep of 0 draws only
        // zero-area triangles.
        float step = sweepDeg / segments;

        // 用三角形逐段填充
        for (int i = 0; i <= segments; i++) {
            // 计算角度（弧度）
            float a1 = MathUtils.degreesToRadians * (startDeg + step * i);
            float a2 = MathUtils.degreesToRadians * (startDeg + step * (i + 1));
            // The loop makes segments + 1 passes but stops on the last one, so exactly segments
            // quads are drawn.
            if (i == segments) break; // 最后一点不需要作为下一个三角形的起点

            float cos1 = MathUtils.cos(a1), sin1 = MathUtils.sin(a1);
            float cos2 = MathUtils.cos(a2), sin2 = MathUtils.sin(a2);

            // 外点与内点（四个点构成两个三角形）
            float x1_out = cx + cos1 * outerR;
            float y1_out = cy + sin1 * outerR;
            float x1_in  = cx + cos1 * innerR;
            float y1_in  = cy + sin1 * innerR;

            float x2_out = cx + cos2 * outerR;
            float y2_out = cy + sin2 * outerR;
            float x2_in  = cx + cos2 * innerR;
            float y2_in  = cy + sin2 * innerR;

            // 第一个三角形 (out1, in1, in2)
            sr.triangle(x1_out, y1_out, x1_in, y1_in, x2_in, y2_in);
            // 第二个三角形 (out1, in2, out2)
            sr.triangle(x1_out, y1_out, x2_in, y2_in, x2_out, y2_out);
        }
    }

    // ---------------- 生命周期 ----------------

    @Override
    public boolean remove() {
        // 清理资源
        dispose();
        // Removing disposes the ShapeRenderer, so a removed loader cannot draw again.
        return super.remove();
    }

    public void dispose() {
        // The null check makes repeated dispose or remove calls do nothing.
        if (shapeRenderer != null) {
            shapeRenderer.dispose();
            shapeRenderer = null;
        }
    }

}
