/*
 * Both start methods return the running server without stopping it, and keep MongoDB in memory and
 * ZooKeeper and Kafka data in fresh temporary directories, so each start begins empty; main then
 * blocks its thread forever to keep them serving.
 */
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import kafka.server.KafkaConfig;
import kafka.server.KafkaServer;
import org.apache.kafka.common.utils.Time;
import scala.Option;

/**
 * Stand-ins for the servers this machine lacks, on localhost: MongoDB (mongo-java-server, memory backend) and
 * an Apache Kafka broker with the ZooKeeper it needs. Ports: -Dmongo.port (27017), -Dkafka.port (9092),
 * -Dzookeeper.port (2181).
 */
public final class StandIns {

    private StandIns() {
    }

    public static MongoServer startMongo(int port) {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("localhost", port);
        return server;
    }

    public static KafkaServer startKafka(int port, int zookeeperPort) throws IOException, InterruptedException {
        ZooKeeperServer zookeeper = new ZooKeeperServer(Files.createTempDirectory("zookeeper").toFile(),
                Files.createTempDirectory("zookeeper-log").toFile(), 2000);
        ServerCnxnFactory factory = ServerCnxnFactory.createFactory(new InetSocketAddress("localhost", zookeeperPort), 60);
        factory.startup(zookeeper);
        Properties properties = new Properties();
        properties.put("broker.id", "0");
        properties.put("zookeeper.connect", "localhost:" + zookeeperPort);
        properties.put("listeners", "PLAINTEXT://localhost:" + port);
        properties.put("log.dirs", Files.createTempDirectory("kafka").toString());
        properties.put("offsets.topic.replication.factor", "1");
        properties.put("group.initial.rebalance.delay.ms", "0");
        KafkaServer kafka = new KafkaServer(KafkaConfig.fromProps(properties), Time.SYSTEM, Option.apply(null), false);
        kafka.startup();
        return kafka;
    }

    public static void main(String[] args) throws Exception {
        startMongo(Integer.getInteger("mongo.port", 27017));
        startKafka(Integer.getInteger("kafka.port", 9092), Integer.getInteger("zookeeper.port", 2181));
        System.out.println("Stand-ins running: MongoDB on localhost:" + Integer.getInteger("mongo.port", 27017)
                + ", Kafka on localhost:" + Integer.getInteger("kafka.port", 9092) + "; Ctrl+C stops them");
        Thread.currentThread().join();
    }
}
