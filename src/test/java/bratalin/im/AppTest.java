/*
 * Runs the aapt tool on target/app.ap_ and searches its text output, checking that the package
 * badging shows the BuildConfig id and version and that every static field of each nested R class
 * appears as a resource entry.
 */
package bratalin.im;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest
{
	private static String dump(String what) throws Exception
	{
		return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
	}

	@Test
	public void packageCarriesBuildConfig() throws Exception
	{
		assertTrue(dump("badging").contains("package: name='" + BuildConfig.APPLICATION_ID + "' versionCode='" + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
	}

	@Test
	public void everyIdOfRNamesItsResource() throws Exception
	{
		String resources = dump("resources");
		for (Class<?> type : R.class.getClasses())
		{
			for (Field field : type.getFields())
			{
				// Static int fields are read with a null receiver; for example, 0x7f010000 in
				// class string named app_name becomes "0x7f010000 bratalin.im:string/app_name".
				String entry = String.format("0x%08x bratalin.im:%s/%s", field.getInt(null), type.getSimpleName(), field.getName());
				assertTrue(entry, resources.contains(entry));
			}
		}
	}
}
