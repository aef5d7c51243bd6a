package display;

public class TupleFactory
{
	private TupleFactory()
	{
	}

	public static class Tuple
	{
		public int x;
		public int y;

		public Tuple(int x, int y)
		{
			this.x = x;
			this.y = y;
		}
	}
}
