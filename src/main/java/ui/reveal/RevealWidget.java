package ui.reveal;

/** A view that shows itself through a circular reveal, told when the reveal starts and ends. */
public interface RevealWidget {
    void onRevealStart();

    void onRevealEnd();

    /**
     * A reveal circle: its centre and radius, all left open to change.
     */
    final class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }
}
