package framework.gl;

/**
 * A clock in seconds: it counts down to zero, where it stops, or up from where it starts.
 */
public class Cronometer {
	float time;
	boolean stopped;

	public Cronometer(int minutes) {
		this(minutes, 0);
	}

	public Cronometer(int minutes, int seconds) {
		time = minutes * 60 + seconds;
	}

	public void convertToRemainingTime(float deltaTime) {
		time -= deltaTime;
		if (time <= 0) {
			time = 0;
			stopped = true;
		}
	}

	public void converToElapsingTime(float deltaTime) {
		time += deltaTime;
	}

	public boolean hasStopped() {
		return stopped;
	}

	public int getMinutes() {
		return (int) time / 60;
	}

	public int getSeconds() {
		return (int) time % 60;
	}

	public int getMiliseconds() {
		return (int) ((time - (int) time) * 1000);
	}

	/**
	 * The time as m:ss.
	 */
	public String getTime() {
		return String.format("%d:%02d", getMinutes(), getSeconds());
	}
}
