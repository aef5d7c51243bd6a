package app.motion;

import layout.Layouts.Layout;

public class DecayMotion extends VectorMotion{

    public int decayAmount;

    public DecayMotion(int speed, int angle) {
        super(speed, angle);
    }

    @Override
    public Layout apply(Layout layout) {
        angle = angle%360;

        // decay until back at the initial speed
        if(speed > initialSpeed)
        {
            // Steps at least 1 so the decay ends even when decayAmount rounds to 0, and never
            // drops below initialSpeed.
            speed = Math.max(initialSpeed, speed - Math.max(1, decayAmount));
        }

        layout.x += deltaX();
        layout.y += deltaY();

        return layout;
    }

    /**
     * Setup decay motion: raise the speed by the first percentage of the initial speed
     * and decay it each step by the second percentage of the initial speed.
     */
    public void setDecay(int decayAmount, int decayPercent)
    {
        // With initialSpeed 20 and setDecay(50, 10), speed becomes 30 and decayAmount 2, so it
        // returns to 20 after 5 steps.
        speed = (int)(initialSpeed * (1 + (decayAmount/(double)100)));
        this.decayAmount = (int)((double)initialSpeed * decayPercent / 100.0);
    }

}
