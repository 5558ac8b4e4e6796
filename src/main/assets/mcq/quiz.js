// A chosen answer turns green when right (class "r"), red when wrong.
document.onclick = function (e) {
  var b = e.target;
  if (b.tagName == 'BUTTON') b.style.background = b.className == 'r' ? '#81C784' : '#E57373';
};
