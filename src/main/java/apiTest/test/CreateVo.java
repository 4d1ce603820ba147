package apiTest.test;

//ReflectionImpl.invokeSetMethod가 vo 하나마다 만드는 객체 (멤버 없음)
public class CreateVo<T> {
}
