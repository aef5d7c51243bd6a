/*
 * Draws a fixed string at a sprite's position with a given paint. There is no animation, so update
 * only reports success.
 */
package anim.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import layout.Sprite;

public class TextEffect extends Effects.Effect {
    public String text;
    public Paint paint;

    public TextEffect(String text, Paint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public boolean release() {
        return true;
    }

    @Override
    public boolean draw(Canvas canvas, Sprite sprite) {
        try {
            // x is the sprite's x, and the baseline is y + height, so letters sit on the sprite's
            // bottom edge with descenders below it. The paint's alignment decides how the text
            // lines up with x.
            canvas.drawText(text, sprite.getX(), sprite.getY() + sprite.getHeight(), paint);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean update() {
        return true;
    }
}
