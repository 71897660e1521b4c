import com.g1.dcg.executor.SSLContextFactoryBuilder;
import com.pb.spectrum.common.spring.web.SSLContextFactory;

/**
 * Builds an SSLContextFactory from the location given as the first argument and prints its
 * settings. Run it against the built jar, as the README shows.
 */
public class BuildSSLContextFactory {

    public static void main(String[] args) throws Exception {
        SSLContextFactory factory = SSLContextFactoryBuilder.create().setLocation(args[0]).build();
        System.out.println("keystore:           " + factory.getKeystore());
        System.out.println("keystorePassword:   " + factory.getKeystorePassword());
        System.out.println("keystoreType:       " + factory.getKeystoreType());
        System.out.println("truststore:         " + factory.getTruststore());
        System.out.println("truststorePassword: " + factory.getTruststorePassword());
        System.out.println("truststoreType:     " + factory.getTruststoreType());
        System.out.println("trustAllHosts:      " + factory.isTrustAllHosts());
        System.out.println("trustSelfSigned:    " + factory.isTrustSelfSigned());
    }
}
