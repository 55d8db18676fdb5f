// Stand-in for ingen.oasis.host.PageHost (the program's page host: sets up a page's data source, runs an action, renders a page template and a print link).
package ingen.oasis.host;

import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.IDoOutput;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import istad.chs.UserContext;
import java.io.File;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import norian.util.WaitForMeMonitor;
import norian.web.jssp.JSSP;

/**
 * PageHost (--user ID | --contact DBID:ID) --class SOURCE --uri URI [--param name=value ...]
 * [--action COMMAND [--control name=value ...]] [--template FILE.jsp]
 * [--print "oasis_output_processor('control',frame,'uri','file')" [--output-class CLASS]]
 * The template sees the data source as source, the user context as context and the control registry as registry.
 */
public class PageHost {
    public static void main(String[] args) throws Exception {
        HostArgs ha = new HostArgs(args);
        try (UserContext context = ha.login()) {
            IControlData source = (IControlData) Class.forName(ha.get("--class")).getConstructor().newInstance();
            PageRegistry cr = new PageRegistry(context, source, ha.pairs("--control"));
            Environment env = new Environment(ha.pairs("--param"), cr);
            source.setContext(context);
            call(source, "setFrameInstance", int.class, 0);
            source.setURI(ha.get("--uri"));
            call(source, "loadEnvironment", Environment.class, env);
            source.init();
            if (ha.get("--action") != null) {
                if (ha.get("--template") != null) {
                    render(ha.get("--template"), source, context, cr); // the page is shown before the user acts on it
                }
                ((ActionListener) source).actionPerformed(new ActionEvent(ha.get("--action"), env));
                if (env.getNextPage() != null) {
                    System.out.println("Next page: " + env.getNextPage());
                }
            }
            if (ha.get("--template") != null) {
                System.out.println(render(ha.get("--template"), source, context, cr));
            }
            if (ha.get("--print") != null) {
                print(context, cr, ha.get("--print"), ha.get("--output-class"));
            }
        }
    }

    private static String render(String strTemplate, IControlData source, UserContext context, PageRegistry cr) throws Exception {
        JSSP jssp = new JSSP(Path.of(strTemplate));
        jssp.setVariable("source", source);
        jssp.setVariable("context", context);
        jssp.setVariable("registry", cr);
        return jssp.process();
    }

    /** Calls the method where the data source has it. */
    private static void call(Object o, String strMethod, Class<?> type, Object oArg) throws Exception {
        try {
            o.getClass().getMethod(strMethod, type).invoke(o, oArg);
        } catch (NoSuchMethodException ex) {
            // not a page of that kind
        }
    }

    /**
     * Runs a print link as the portal does: the output processor is the one the view stored in the session
     * (or the class given), the type is the file name's extension.
     */
    private static void print(UserContext context, PageRegistry cr, String strScript, String strClass) throws Exception {
        Matcher m = Pattern.compile("oasis_output_processor\\('([^']*)',(\\d+),'([^']*)','([^']*)'\\)").matcher(strScript);
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a print link: " + strScript);
        }
        if (strClass == null) {
            strClass = context.getSessionPreferences("OP:" + m.group(1) + ":" + m.group(2)).get("OutputProcessor", "");
        }
        File file = new File(m.group(4));
        String strType = file.getName().substring(file.getName().lastIndexOf('.') + 1);
        IDoOutput output = (IDoOutput) Class.forName(strClass).getConstructor().newInstance();
        output.getProcess(cr, new WaitForMeMonitor(), strType, m.group(3), file).run(context);
        System.out.println(file.exists() ? "Written: " + file.getAbsolutePath() : "Nothing written.");
    }
}
